/*
 * Static regular-expression checks for form input (phone numbers, six-digit codes, user names,
 * Chinese text, Wi-Fi names and passwords) plus extraction of a download path from HTML. Each
 * method compiles its pattern on every call, and no state is shared between methods.
 */
package com.belrorel.tinyscope.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReUtils {

    /**
     * Returns the text between the download host prefix and the first closing quote followed by a
     * space and comma, from the first match only. Returns an empty string when nothing matches.
     */
    public static String getDownloadLink(String html) {
        String mRegex1 = "'http://appdlc.hicloud.com/(.*?)' ,";
        Pattern p = Pattern.compile(mRegex1);
        Matcher m = p.matcher(html);
        if (m.find()) {
            return m.group(1);
        } else {
            return "";
        }
    }

    public static boolean isMobileNO(String mobiles) {
        // Eleven digits in all: a three-digit prefix (13x, 15x except 154, 17x, 18x, 19x or 147),
        // then eight digits. matches() requires the whole string to fit.
        String regex = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-9])|(19[0-9])|(147))\\d{8}$";
        Matcher m = Pattern.compile(regex).matcher(mobiles);
        return m.matches();
    }

    public static boolean isVerifyCode(String verifyCode) {
        // True only for exactly six digits, e.g. "012345"; five or seven digits fail.
        String regex = "^\\d{6}$";
        Matcher m = Pattern.compile(regex).matcher(verifyCode);
        return m.matches();
    }

    //返回值为false不包含，true包含
    public static boolean isContainIllegalCharacter(String username) {
        // find() succeeds if any one of the listed ASCII or full-width punctuation characters
        // appears anywhere in the name.
        String regex = "[~!/@#$%^&*()\\-=+\\|[{}];:'\",<.>?，。？！：、…；～《》（）〈〉〔〕【】［］—「」『』〖〗（）]+";
        Matcher m = Pattern.compile(regex).matcher(username);
        return m.find();
    }

    //返回值为true不包含，false包含
    public static boolean notContainIllegalCharacter(String username) {
        // Because of both anchors, find() acts as a full match: at least one character, and only
        // letters, digits and underscore.
        String regex = "^[a-z0-9A-Z_]+$";
        Matcher m = Pattern.compile(regex).matcher(username);
        return m.find();
    }

    //返回值为true是中文，false不是中文
    public static boolean isOnlyChinese(String str) {
        // Tests each char alone against the common CJK range. An empty string passes because the
        // loop never runs.
        for (int i = 0; i < str.length(); i++) {
            String[] s = new String[]{str.charAt(i) + ""};
            String s1 = s[0];
            //[\u4e00-\u9fa5]中文范围
            String regex = "^[\u4e00-\u9fa5]$";
            Matcher m = Pattern.compile(regex).matcher(s1);
            if (!m.matches())
                return false;
        }
        return true;
    }

    // The e-mail format is not checked; every input is accepted.
    public static boolean isEmail(String email) {
        return true;
    }

    public static boolean isSsid(String name) {
        // One to fifty characters, drawn from word characters and the listed punctuation.
        String regex = "^[\\w-.=]{1,50}$";
        Matcher m = Pattern.compile(regex).matcher(name);
        return m.matches();
    }

    public static boolean isApPassword(String password) {
        // Same character set as the SSID check, but eight to fifty characters long.
        String regex = "^[\\w-.=]{8,50}$";
        Matcher m = Pattern.compile(regex).matcher(password);
        return m.matches();
    }

    public static boolean isWifiPassword(String password) {
        // Eight to sixteen ASCII letters or digits, nothing else.
        String regex = "^[a-zA-Z0-9]{8,16}$";
        Matcher m = Pattern.compile(regex).matcher(password);
        return m.matches();
    }
}
