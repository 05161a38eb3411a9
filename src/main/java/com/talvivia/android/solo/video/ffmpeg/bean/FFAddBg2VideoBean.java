/*
 * Builds an ffmpeg pad filter that puts a video on a square canvas filled with a background
 * colour, turning a '#RRGGBB' or '#AARRGGBB' string into ffmpeg's '0xRRGGBB' or '0xRRGGBB@alpha'
 * form.
 */
package com.talvivia.android.solo.video.ffmpeg.bean;

public class FFAddBg2VideoBean {

    public String color;

    public int inputWidth;
    public int inputHeight;

    public static String convertColor(String color) {
        if (color.charAt(0) != '#') {
            throw new IllegalArgumentException("Unknown color");
        }

        if (color.length() == 7) {// #ffffff
            return "0x" + color.substring(1, color.length());
        } else if (color.length() == 9) {// #7fffffff
            int aInt = Integer.parseInt(color.substring(1, 3), 16);
            // The alpha byte is scaled to 0..1, so a leading 80 (128) becomes about 0.502.
            float a = (float) (aInt * 1.0 / 255);
            String alpha = "@" + a;
            String rgb = "0x" + color.substring(3, color.length());
            return rgb + alpha;
        } else {
            throw new IllegalArgumentException("Unknown color");
        }
    }


    public String filterComplexCommands(String input, String[] outputTags) {
        String outputTag = "[add_bg]";
        outputTags[0] = outputTag;

        // The branch follows the stored inputWidth/inputHeight and pads to a square of the longer
        // side, centring the shorter one. For example, a 1280x720 frame gets a 1280x1280 canvas
        // with the frame placed (1280-720)/2 = 280 down.
        if (inputWidth >= inputHeight) {
            return input + "pad=iw:iw:0:(iw-ih)/2:" + convertColor(color) + outputTag + ";";
        } else {
            return input + "pad=ih:ih:(ih-iw)/2:0:" + convertColor(color) + outputTag + ";";
        }
    }



}
