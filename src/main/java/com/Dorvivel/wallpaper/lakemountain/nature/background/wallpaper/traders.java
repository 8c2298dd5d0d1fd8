package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

/**
 * Holds limits parsed from a comma-separated plan of at least eight fields.
 */
public class traders {
    long currencyLimit;
    long cookId;
    long erectedLimit;
    long censusValue;

    long adjoiningValue;
    long boingMinimum;
    String action;
    String residenceName;

    public traders(String plan)
    {
        //spaces will be removed
        String[] params = plan.split(",");
        // Fields 0 to 5 must parse as longs once spaces are removed. Shorter or other input gives
        // zero limits and empty strings. For example, "10, 5, 3, 2, 0, 7, Show, name" gives
        // limits 10 and 3, cookId 5, censusValue 2, boingMinimum 1, adjoiningValue 7, action
        // "show" and name "name".
        if(params.length > 7 &&
                isNumeric(params[0].replace(" ","")) &&
                isNumeric(params[1].replace(" ","")) &&
                isNumeric(params[2].replace(" ","")) &&
                isNumeric(params[3].replace(" ","")) &&
                isNumeric(params[4].replace(" ","")) &&
                isNumeric(params[5].replace(" ","")))
        {
            currencyLimit = Long.parseLong(params[0].replace(" ", ""));
            cookId = Long.parseLong(params[1].replace(" ", ""));
            erectedLimit = Long.parseLong(params[2].replace(" ", ""));
            censusValue = Long.parseLong(params[3].replace(" ", ""));
            boingMinimum = Long.parseLong(params[4].replace(" ", ""));
            // Floor of 1 applies only on the parsed path; the fallback path leaves it at 0.
            if(boingMinimum < 1)
                boingMinimum = 1l;
            adjoiningValue = Long.parseLong(params[5].replace(" ", ""));
            action = params[6].replace(" ", "").toLowerCase();
            residenceName = params[7].replace(" ", "");
        }
        else
        {
            currencyLimit = 0;
            cookId = 0;
            erectedLimit = 0;
            censusValue = 0;
            boingMinimum = 0;
            adjoiningValue = 0;
            action = "";
            residenceName = "";
        }
    }

    /**
     * Accepts whatever Long.parseLong accepts: "-5" passes, while "1.5", "" and values beyond the
     * long range fail.
     */
    public boolean isNumeric(String s) {
        try {
            long number = Long.parseLong(s);
        } catch(NumberFormatException e) {
            return false;
        }
        return true;
    }
}
