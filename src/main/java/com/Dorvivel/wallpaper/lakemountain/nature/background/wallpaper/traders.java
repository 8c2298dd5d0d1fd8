package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

/**
 * Holds limits parsed from a comma-separated plan of at least eight fields.
 */
public class traders {
    long showLimit;
    long countdownMs;
    long clickLimit;
    long skipCount;

    long drawLimit;
    long interval;
    String provider;
    String adUnit;

    public traders(String plan)
    {
        //spaces will be removed
        String[] params = plan.split(",");
        // Fields 0 to 5 must parse as longs once spaces are removed. Shorter or other input gives
        // zero limits and empty strings. For example, "10, 5, 3, 2, 0, 7, Show, name" gives
        // limits 10 and 3, countdownMs 5, skipCount 2, interval 1, drawLimit 7, provider
        // "show" and name "name".
        if(params.length > 7 &&
                isNumeric(params[0].replace(" ","")) &&
                isNumeric(params[1].replace(" ","")) &&
                isNumeric(params[2].replace(" ","")) &&
                isNumeric(params[3].replace(" ","")) &&
                isNumeric(params[4].replace(" ","")) &&
                isNumeric(params[5].replace(" ","")))
        {
            showLimit = Long.parseLong(params[0].replace(" ", ""));
            countdownMs = Long.parseLong(params[1].replace(" ", ""));
            clickLimit = Long.parseLong(params[2].replace(" ", ""));
            skipCount = Long.parseLong(params[3].replace(" ", ""));
            interval = Long.parseLong(params[4].replace(" ", ""));
            // Floor of 1 applies only on the parsed path; the fallback path leaves it at 0.
            if(interval < 1)
                interval = 1l;
            drawLimit = Long.parseLong(params[5].replace(" ", ""));
            provider = params[6].replace(" ", "").toLowerCase();
            adUnit = params[7].replace(" ", "");
        }
        else
        {
            showLimit = 0;
            countdownMs = 0;
            clickLimit = 0;
            skipCount = 0;
            interval = 0;
            drawLimit = 0;
            provider = "";
            adUnit = "";
        }
    }

    /**
     * Accepts whatever Long.parseLong accepts: "-5" passes, while "1.5", "" and values beyond the
     * long range fail.
     */
    public boolean isNumeric(String s) {
        try {
            Long.parseLong(s);
        } catch(NumberFormatException e) {
            return false;
        }
        return true;
    }
}
