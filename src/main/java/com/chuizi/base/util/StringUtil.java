package com.chuizi.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    /**
     * Null, blank, and the text "null" (what a missing value turns into when concatenated) count as
     * empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19. Spaces are ignored.
     */
    public static boolean isPhoneNum(String phone) {
        if (phone == null) {
            return false;
        }
        return PHONE.matcher(phone.replace(" ", "")).matches();
    }

    /**
     * A resident id number: 15 digits, or 17 digits plus a check character (digit or X) that must
     * match the weighted checksum.
     */
    public static boolean isIdNumber(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Masks four digits after the first three, e.g. 13812345678 → 138****5678.
     */
    public static String hidePhone(String phone) {
        if (isNullOrEmpty(phone)) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Splits on the literal separator. Empty input gives an empty list; the list can be changed.
     */
    public static List<String> getListSplit(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (isNullOrEmpty(str)) {
            return list;
        }
        list.addAll(Arrays.asList(str.split(Pattern.quote(separator))));
        return list;
    }

    /**
     * The first entry of a separated list, or "" when there is none.
     */
    public static String getImageFirst(String str, String separator) {
        List<String> list = getListSplit(str, separator);
        return list.size() > 0 ? list.get(0) : "";
    }

    /**
     * No grouping, at most maximumFractionDigits decimals, trailing zeros dropped: (2.50, 1) → "2.5",
     * (2.0, 2) → "2".
     */
    public static String double2String(double amount, int maximumFractionDigits) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(maximumFractionDigits);
        nf.setGroupingUsed(false);
        return nf.format(amount);
    }

    /**
     * An amount with two decimals, rounded half up: 10 → "10.00".
     */
    public static String money(double amount) {
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * As money(double) for a numeric text. Empty gives "0.00"; other text comes back unchanged.
     */
    public static String money(String amount) {
        if (isNullOrEmpty(amount)) {
            return "0.00";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * Compares dotted version names part by part as numbers: -1 when version1 is older, 0 when
     * equal, 1 when newer. "1.2" equals "1.2.0"; an empty version is older than any other.
     */
    public static int compareVersion(String version1, String version2) {
        boolean empty1 = isNullOrEmpty(version1);
        boolean empty2 = isNullOrEmpty(version2);
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? -1 : 1);
        }
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long v1 = i < parts1.length ? versionPart(parts1[i]) : 0;
            long v2 = i < parts2.length ? versionPart(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 < v2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static long versionPart(String part) {
        String digits = part.replaceAll("\\D", "");
        if (digits.length() == 0) {
            return 0;
        }
        return Long.parseLong(digits);
    }
}
