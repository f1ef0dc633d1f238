// Stand-in for ZBar's image scanner (com.yanzhenjie.zbar), which no registry serves. It hands the
// decoding on to zxing (served), and decodes for real: a "Y800" (8-bit grey) image is read with
// zxing's readers for the symbologies that setConfig left enabled.
package com.yanzhenjie.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImageScanner {
    /** setConfig's config: 0 turns a symbology off, anything else on. */
    public static final int ENABLE = 0;
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Symbol.EAN8, BarcodeFormat.EAN_8);
        FORMATS.put(Symbol.UPCE, BarcodeFormat.UPC_E);
        FORMATS.put(Symbol.ISBN10, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.UPCA, BarcodeFormat.UPC_A);
        FORMATS.put(Symbol.EAN13, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.ISBN13, BarcodeFormat.EAN_13);
        FORMATS.put(Symbol.I25, BarcodeFormat.ITF);
        FORMATS.put(Symbol.DATABAR, BarcodeFormat.RSS_14);
        FORMATS.put(Symbol.DATABAR_EXP, BarcodeFormat.RSS_EXPANDED);
        FORMATS.put(Symbol.CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Symbol.CODE39, BarcodeFormat.CODE_39);
        FORMATS.put(Symbol.PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Symbol.QRCODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Symbol.CODE93, BarcodeFormat.CODE_93);
        FORMATS.put(Symbol.CODE128, BarcodeFormat.CODE_128);
    }

    private final Set<Integer> enabled = new java.util.HashSet<>(FORMATS.keySet());
    private final List<Symbol> results = new ArrayList<>();

    /**
     * Turns symbologies on or off (config {@link #ENABLE}); symbology {@link Symbol#NONE} means
     * all of them. Other configs are taken and change nothing.
     */
    public int setConfig(int symbology, int config, int value) {
        if (config != ENABLE) {
            return 0;
        }
        if (symbology == Symbol.NONE) {
            if (value == 0) {
                enabled.clear();
            } else {
                enabled.addAll(FORMATS.keySet());
            }
        } else if (FORMATS.containsKey(symbology)) {
            if (value == 0) {
                enabled.remove(symbology);
            } else {
                enabled.add(symbology);
            }
        }
        return 0;
    }

    /** Scans the image; returns how many barcodes were found (0 or 1), then in getResults(). */
    public int scanImage(Image image) {
        results.clear();
        if (enabled.isEmpty() || image.getData() == null) {
            return 0;
        }
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Integer symbology : enabled) {
            formats.add(FORMATS.get(symbology));
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getData(), image.getWidth(),
                image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            results.add(new Symbol(symbologyOf(result.getBarcodeFormat()), result.getText()));
        } catch (NotFoundException e) {
            return 0;
        } finally {
            reader.reset();
        }
        return results.size();
    }

    public List<Symbol> getResults() {
        return results;
    }

    private int symbologyOf(BarcodeFormat format) {
        for (Map.Entry<Integer, BarcodeFormat> entry : FORMATS.entrySet()) {
            if (entry.getValue() == format && enabled.contains(entry.getKey())) {
                return entry.getKey();
            }
        }
        return Symbol.NONE;
    }
}
