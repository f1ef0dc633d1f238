package com.caldenex.askxywy.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 文本清理工具：剥离所有非字母、非数字、非 CJK 汉字的字符。
 */
public final class TextFilter {

  /**
   * 从输入文本中剥离所有非字母、非数字、非 CJK 汉字字符，
   * 并对剩余文本应用 trim()。
   *
   * @param input 任意字符串
   * @return 仅包含 [a-zA-Z0-9\u4e00-\u9fa5] 的清理后字符串
   */
  public static String stripSpecialChars(String input) throws PatternSyntaxException {
    // Keeps only ASCII letters, digits and U+4E00 to U+9FA5. Whitespace is stripped too, so trim
    // has little left to remove.
    String pattern = "[^a-zA-Z0-9\u4e00-\u9fa5]";
    Pattern p = Pattern.compile(pattern);
    Matcher matcher = p.matcher(input);
    return matcher.replaceAll("").trim();
  }
}
