package com.zenmevex.ainovelwexpert;

/**
 * XML resource IDs, type 0x12: 2131886080 is 0x7F120000, entry 0.
 */
public final class R$xml {
    public static int backup_rules = 2131886080;
    public static int data_extraction_rules = 2131886081;
    public static int filepaths = 2131886082;

    private R$xml() {}
}
