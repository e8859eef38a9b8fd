package net.welvetia.apps.services;

import java.text.Normalizer;

public final class StrUtil {

    /**
     * Drops diacritics, e.g. "Những câu nói" becomes "Nhung cau noi". NFD splits each accented
     * letter into its base and combining marks, which are then removed; đ and Đ are letters of
     * their own, so they are mapped to d and D by hand.
     */
    public static String removeAccent(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "")
                .replace('đ', 'd')
                .replace('Đ', 'D');
    }
}
