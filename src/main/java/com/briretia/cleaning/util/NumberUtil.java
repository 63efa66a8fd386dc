/*
 * Turns numbers into display strings: fixed decimal places with half-up rounding, the integer or
 * fraction part of an amount, and shortened large counts with 万, 亿 or k suffixes. The methods
 * taking an amount string parse it with Double.valueOf and fall back to 0 when parsing fails, so
 * bad input prints as zero instead of throwing.
 */
package com.briretia.cleaning.util;

import com.chuizi.base.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {

	/**
	 * Formats with one decimal and at least one integer digit, e.g. 0.25 gives "0.3"; returns null
	 * only if formatting throws.
	 */
	public static String doubleOne(double sorce){
		String _score = null;
		try {
			DecimalFormat df = new DecimalFormat("#0.0");
			df.setRoundingMode(RoundingMode.HALF_UP);// 四舍五入
			_score = df.format(sorce);
		} catch (Exception e) {
		}
		return _score;
	}

	/**
	 * 保留两位小数
	 * @param amount
	 * @return
	 */
	public static String money(String amount){
		double money = 0;
		try {
			// Null or non-numeric text throws here and the exception is swallowed, leaving 0, so
			// "abc" gives "0.00".
			money = Double.valueOf(amount);
		} catch (Exception e) {
		}
		// new BigDecimal(double) keeps the double's exact binary value before rounding to two
		// places, e.g. "12.5" gives "12.50".
		BigDecimal b = new BigDecimal(money);
		return b.setScale(2,BigDecimal.ROUND_HALF_UP).toString();
	}

    /**
     * 保留两位小数，去掉末尾多余的0
     * @param amount
     * @return
     */
    public static String moneyNoZero(String amount){
        double money = 0;
        try {
            money = Double.valueOf(amount);
        } catch (Exception e) {
        }
        BigDecimal b = new BigDecimal(money);

        String mony = b.setScale(2,BigDecimal.ROUND_HALF_UP).toString();

        // Strips trailing zeros, then a bare trailing point: "12.50" gives "12.5", and "12.00"
        // gives "12." and then "12". The point check keeps the zeros of an integer string such as
        // "100".
        if(mony.indexOf(".") > 0){
            return mony.replaceAll("0+?$", "").replaceAll("[.]$", "");

        }
        return mony;
    }

	/**
	 * 保留两位小数 取整数位
	 * @param amount
	 * @return
	 */
	public static String setMoney(String amount){
		double money = 0;
		try {
			money = Double.valueOf(amount);
		} catch (Exception e) {
		}
		BigDecimal b = new BigDecimal(money);
		// Index 0 of the split on the point is the integer part: "7.5" becomes "7.50", which gives
		// "7".
		return String.valueOf(b.setScale(2,BigDecimal.ROUND_HALF_UP).toString().split("\\.")[0]);
	}
    /**
     * 保留两位小数 取小数位
     * @param amount
     * @return
     */
    public static String setMoney_(String amount){
        double money = 0;
        try {
            money = Double.valueOf(amount);
        } catch (Exception e) {
        }
        BigDecimal b = new BigDecimal(money);
        // Index 1 holds the two digits left by setScale(2): "7.5" becomes "7.50", which gives
        // "50".
        return String.valueOf(b.setScale(2,BigDecimal.ROUND_HALF_UP).toString().split("\\.")[1]);
    }
    /**
     * 保留一位小数 取小数位
     * @param amount
     * @return
     */
    public static String setMoneyOne_(String amount){
        double money = 0;
        try {
            money = Double.valueOf(amount);
        } catch (Exception e) {
        }
        BigDecimal b = new BigDecimal(money);
        // Rounds to one place first: "7.25" becomes "7.3", which gives "3".
        return String.valueOf(b.setScale(1,BigDecimal.ROUND_HALF_UP).toString().split("\\.")[1]);
    }

	/**
	 * 金额超过十万时除以一万并加“万”
	 * @param amount
	 * @return
	 */
	public static String moneyToWan(double amount){

		String strAmount = "0";
		// Only values strictly above 100000 are shortened; the quotient passes through a String
		// into Float and is truncated toward zero, e.g. 256789 gives 25.6789 and then "25万", while
		// 100000 prints "100000.00".
		if(amount > 100000){

			DecimalFormat df = new DecimalFormat("######0");
			df.setRoundingMode(RoundingMode.DOWN);
			strAmount = df.format(Float.valueOf("" + amount/10000)) + "万";
		} else {
			DecimalFormat df = new DecimalFormat("######0.00");
			df.setRoundingMode(RoundingMode.HALF_UP);// 四舍五入
			strAmount = df.format(Float.valueOf("" + amount));
		}

		return strAmount;
	}

	public static String setThousand(int number){
		String strAmount = "0";
		if(number > 1000){

			DecimalFormat df = new DecimalFormat("######0");
			df.setRoundingMode(RoundingMode.DOWN);
			// number/1000 is integer division, so 2500 gives 2 and then "2k"; exactly 1000 is not
			// shortened.
			strAmount = df.format(Float.valueOf("" + number/1000)) + "k";
		} else {
			strAmount = "" + number;
		}

		return strAmount;
	}


	public static String formatNum(String str, Boolean isCap) {
		StringBuffer returnText = new StringBuffer();
		// Null or empty text gives "0"; any other text must parse as a BigDecimal, or the
		// constructor below throws NumberFormatException.
		if (StringUtil.isNullOrEmpty(str)) {
			return "0";
		}
		if (isCap == null) {
			isCap = false;
		}

		String temp = "";
		String units = "";
		BigDecimal ten_thousand = new BigDecimal("10000");
		BigDecimal hundred_million = new BigDecimal("100000000");
		BigDecimal cap = new BigDecimal("1000");
		BigDecimal num = new BigDecimal(str);
		// With isCap, values of 1000 and above become "999+", and smaller values return the input
		// string unchanged.
		if(isCap){
			if(num.compareTo(cap) == 0 || num.compareTo(cap) == 1){
				return "999+";
			}else{
				return str;
			}
		}
		// Below 10000 the number prints as parsed; from 10000 up to just below 100000000 it is
		// divided by 10000 to two places, rounded down, e.g. 123456 gives "12.34万".
		if (num.compareTo(ten_thousand) == -1) {
			units = "";
			returnText.append(num.toString());
		} else if ((num.compareTo(ten_thousand) == 0 && num.compareTo(ten_thousand) == 1)
				|| num.compareTo(hundred_million) == -1) {
			units = "万";
			temp = num.divide(ten_thousand,2,BigDecimal.ROUND_DOWN).toString();
		} else if (num.compareTo(hundred_million) == 0 || num.compareTo(hundred_million) == 1) {
			// 100000000 and above are divided by 100000000, e.g. 250000000 gives "2.50亿".
			units = "亿";
			temp = num.divide(hundred_million,2,BigDecimal.ROUND_DOWN).toString();
		}
		if(!"".equals(temp)){
			returnText.append(temp);
			returnText.append(units);
		}

		if (returnText.length() == 0) {
			return "0";
		} else {
			return returnText.toString();
		}
	}
}
