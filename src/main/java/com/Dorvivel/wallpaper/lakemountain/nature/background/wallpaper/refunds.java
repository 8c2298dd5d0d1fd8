/*
 * Holds a long together with a nested recruiter config.
 */
package com.Dorvivel.wallpaper.lakemountain.nature.background.wallpaper;

public class refunds {
    public long assembler;
    public recruiter enjoyed;
}
