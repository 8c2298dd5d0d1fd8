/*
 * Holds the config that Gson fills from the JSON under "harder". gratitude reads only signal41,
 * and a key missing from the JSON leaves its field null or zero.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

public class recruiter {
    public String charger;
    public long chunk;
    public long extensions;
    public long invites;
    public String islanders;
    public long narrator;
    public long range;
    public String sean;
    public String signal11;
    public String signal12;
    public String signal21;
    public String signal22;
    public String signal31;
    public String signal32;
    public String signal41;
    public String signal42;
    public String spine;
}
