package com.zenmevex.ainovelwexpert;

/**
 * Style IDs, type 0x10: 2131755020 is 0x7F10000C, entry 12.
 */
public final class R$style {
    public static int AppBaseTheme = 2131755020;
    public static int DialogTipTheme = 2131755300;
    public static int aiHelpWriteStyle = 2131756129;
    public static int mainBottomImageStyle = 2131756136;
    public static int mainBottomTextStyle = 2131756137;
    public static int novelCreateContentTextStyle = 2131756138;
    public static int novelCreateEditTextStyle1 = 2131756139;
    public static int novelCreateTitleTextStyle = 2131756140;
    public static int novelCreateViewStyle1 = 2131756141;

    private R$style() {}
}
