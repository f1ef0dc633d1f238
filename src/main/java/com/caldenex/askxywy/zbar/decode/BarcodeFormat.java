/*
 * A closed set of barcode kinds, each pairing a ZBar symbol-type integer with a display name.
 * Because the constructor is private, the fifteen constants below are the only instances that can
 * exist, so two formats can be compared by identity. getSymbolType returns the integer ZBar
 * understands for that kind.
 */
package com.caldenex.askxywy.zbar.decode;

import com.yanzhenjie.zbar.Symbol;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A barcode symbology that the scanner can be told to read, by ZBar's symbol type.
 * DEFAULT_FORMATS is every symbology, used when no formats were chosen.
 */
public final class BarcodeFormat {
    public static final BarcodeFormat EAN8 = new BarcodeFormat(Symbol.EAN8, "EAN8");
    public static final BarcodeFormat UPCE = new BarcodeFormat(Symbol.UPCE, "UPCE");
    public static final BarcodeFormat ISBN10 = new BarcodeFormat(Symbol.ISBN10, "ISBN10");
    public static final BarcodeFormat UPCA = new BarcodeFormat(Symbol.UPCA, "UPCA");
    public static final BarcodeFormat EAN13 = new BarcodeFormat(Symbol.EAN13, "EAN13");
    public static final BarcodeFormat ISBN13 = new BarcodeFormat(Symbol.ISBN13, "ISBN13");
    public static final BarcodeFormat I25 = new BarcodeFormat(Symbol.I25, "I25");
    public static final BarcodeFormat DATABAR = new BarcodeFormat(Symbol.DATABAR, "DATABAR");
    public static final BarcodeFormat DATABAR_EXP = new BarcodeFormat(Symbol.DATABAR_EXP, "DATABAR_EXP");
    public static final BarcodeFormat CODABAR = new BarcodeFormat(Symbol.CODABAR, "CODABAR");
    public static final BarcodeFormat CODE39 = new BarcodeFormat(Symbol.CODE39, "CODE39");
    public static final BarcodeFormat PDF417 = new BarcodeFormat(Symbol.PDF417, "PDF417");
    public static final BarcodeFormat QRCODE = new BarcodeFormat(Symbol.QRCODE, "QRCODE");
    public static final BarcodeFormat CODE93 = new BarcodeFormat(Symbol.CODE93, "CODE93");
    public static final BarcodeFormat CODE128 = new BarcodeFormat(Symbol.CODE128, "CODE128");

    /**
     * This list must stay below the constants: static fields are set in textual order, so placed
     * above them it would hold nulls. It is unmodifiable, so adding or removing an entry throws
     * UnsupportedOperationException, and a newly added constant has to be listed here too.
     */
    public static final List<BarcodeFormat> DEFAULT_FORMATS = Collections.unmodifiableList(Arrays.asList(
            EAN8, UPCE, ISBN10, UPCA, EAN13, ISBN13, I25, DATABAR, DATABAR_EXP, CODABAR, CODE39,
            PDF417, QRCODE, CODE93, CODE128));

    private final int symbolType;
    private final String name;

    private BarcodeFormat(int symbolType, String name) {
        this.symbolType = symbolType;
        this.name = name;
    }

    public int getSymbolType() {
        return symbolType;
    }
}
