// Stand-in for Audience Network's AdSettings: keeps the data processing options.
package com.facebook.ads;

public final class AdSettings {
    public static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
