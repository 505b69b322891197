package com.zenmevex.ainovelwexpert;

/**
 * These are resource IDs, not ARGB colors. Resolve them through Resources or
 * ContextCompat.getColor first, because a method that takes a color int would draw the ID number
 * itself as the color. The type byte is 0x05: 2131034159 is 0x7F05002F, entry 47.
 */
public final class R$color {
    /**
     * Entries are numbered in ASCII order of their names. That is why color2659C07A (2131034170)
     * sits between color262324 and color2C2A33: '6' (54) sorts before 'C' (67).
     */
    public static int color000000 = 2131034159;
    public static int color00000000 = 2131034160;
    public static int color08C77B = 2131034161;
    public static int color141B16 = 2131034162;
    public static int color171613 = 2131034163;
    public static int color1A1920 = 2131034164;
    public static int color1C1C18 = 2131034165;
    public static int color212121 = 2131034166;
    public static int color222230 = 2131034167;
    public static int color232524 = 2131034168;
    public static int color262324 = 2131034169;
    /**
     * Nothing here ties a field name to the color it names. Only the resource holds the color, so
     * reading a value off the name is unreliable.
     */
    public static int color2659C07A = 2131034170;
    public static int color2C2A33 = 2131034171;
    public static int color342E44 = 2131034172;
    public static int color35A755 = 2131034173;
    public static int color37302B = 2131034174;
    public static int color42C984 = 2131034175;
    public static int color474948 = 2131034176;
    public static int color515450 = 2131034177;
    public static int color59C07A = 2131034178;
    public static int color5D3616 = 2131034179;
    public static int color61675D = 2131034180;
    public static int color62440D = 2131034181;
    public static int color6661675D = 2131034182;
    public static int color666666 = 2131034183;
    public static int color767887 = 2131034184;
    public static int color777C97 = 2131034185;
    public static int color787877 = 2131034186;
    public static int color7B8FA5 = 2131034187;
    public static int color7C4A17 = 2131034188;
    public static int color80F5CF99 = 2131034189;
    public static int color87DB4D = 2131034190;
    public static int color9A9B9A = 2131034191;
    public static int color9B9B9A = 2131034192;
    public static int color9D9EA2 = 2131034193;
    public static int colorA39F90 = 2131034194;
    public static int colorA8ABA8 = 2131034195;
    public static int colorA9ABBD = 2131034196;
    public static int colorAAADBE = 2131034197;
    public static int colorC0C0C2 = 2131034198;
    public static int colorC0C1C3 = 2131034199;
    public static int colorC2E4CD = 2131034200;
    public static int colorC7C7C7 = 2131034201;
    public static int colorC7C8C4 = 2131034202;
    public static int colorCECECE = 2131034203;
    public static int colorE1EEFF = 2131034204;
    public static int colorE6E9F0 = 2131034205;
    public static int colorE9EAF1 = 2131034206;
    public static int colorEBEBEB = 2131034207;
    public static int colorEDEEF0 = 2131034208;
    public static int colorEEEEEE = 2131034209;
    public static int colorEEF5FF = 2131034210;
    public static int colorEF3B3B = 2131034211;
    public static int colorEFF1F5 = 2131034212;
    public static int colorF0F7FF = 2131034213;
    public static int colorF1FFF5 = 2131034214;
    public static int colorF2E1C6 = 2131034215;
    public static int colorF2F2F2 = 2131034216;
    public static int colorF2FAF5 = 2131034217;
    public static int colorF3F2F1 = 2131034218;
    public static int colorF48A38 = 2131034219;
    public static int colorF4F5F9 = 2131034220;
    public static int colorF5C78B = 2131034221;
    public static int colorF5CF99 = 2131034222;
    public static int colorF5F5F5 = 2131034223;
    public static int colorF7D19F = 2131034224;
    public static int colorF7F7F7 = 2131034225;
    public static int colorF8B988 = 2131034226;
    public static int colorF8F8F8 = 2131034227;
    public static int colorFAE5C5 = 2131034228;
    public static int colorFAEDD5 = 2131034229;
    public static int colorFAFAFA = 2131034230;
    public static int colorFBE9D0 = 2131034231;
    public static int colorFCE19F = 2131034232;
    public static int colorFDD877 = 2131034233;
    public static int colorFDE8AF = 2131034234;
    public static int colorFEE7C7 = 2131034235;
    public static int colorFF2827 = 2131034236;
    public static int colorFFD50F = 2131034237;
    public static int colorFFE0AA = 2131034238;
    public static int colorFFF5ED = 2131034239;
    public static int colorFFF5EE = 2131034240;
    public static int colorFFFFFF = 2131034241;

    private R$color() {}
}
