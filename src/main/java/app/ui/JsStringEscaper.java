/*
 * Builds the escaped text one char at a time, so each input char is handled once and the escapes
 * it adds are never processed again. A null input gives an empty string.
 */
package app.ui;

/**
 * 转义字符串，使其可放入 javascript 字符串字面量中
 */
public class JsStringEscaper {

    /**
     * @param singleQuote true: 结果放在 '…' 中；false: 放在 "…" 中
     */
    public static String escape(String s, boolean singleQuote) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                // Only the quote that delimits the literal is escaped: with singleQuote, a'b
                // becomes a\'b while a"b stays as it is.
                case '\'': sb.append(singleQuote ? "\\'" : "'"); break;
                case '"': sb.append(singleQuote ? "\"" : "\\\""); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
