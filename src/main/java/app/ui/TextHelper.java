/*
 * Static text utilities used by views: regex helpers rewrite server HTML (dropping anchors,
 * pulling out video and chapter ids, turning emoji tags into image markup) and span helpers style
 * or link parts of a string. replaceLinkText appends the 点击查看 prompt that makeVideoLinkSpannable
 * later finds and turns into a coloured link opening VideoDetailActivity. setLetterSpacing picks
 * the native or the span-based spacing route by API level. The methods keep no state between
 * calls.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.widget.TextView;

import com.valrira.rofclass.activity.VideoDetailActivity;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {


    /**
     * 检查字符序列是否为 null 或 空。
     *
     * @param str 要检查的字符序列，可以为 null
     * @return 如果字符序列为 null 或长度为 0，则返回 true；否则返回 false
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * 移除html文本中的"点击查看"超链接，并补上提示文本
     * @param html html文本
     * @return 替换后的html文本
     */
public static String replaceLinkText(String html){
    // Stays null until the first anchor is found, so html with no anchor yields null rather than
    // the input.
    String text = null;
    //正则表达式
    String regAnchor = "\\<a.*?\\</a>";
    Pattern pattern = Pattern.compile(regAnchor);
    Matcher matcher = pattern.matcher(html);
    while (matcher.find()) {
        String str = matcher.group();
        // The reluctant .*? stops at the first closing tag, and replace drops every copy of the
        // matched anchor; since . skips line breaks, an anchor spanning lines is left in place.
        // Example: "x<a href=y>go</a>" becomes "x点击查看".
        text = (text == null ? html : text).replace(str,"");
    }
    return text == null ? null : text + "点击查看";
}

    /**
     * 提取字符串"video_id="+int类型id
     * 返回去除"video_id="后的id
     * @param html
     * @return
     */
    public static String extractVideoId(String html){
        String findVideoID = null;
        String vide_pattern = "video_id=(\\d+)";
        Pattern pattern = Pattern.compile(vide_pattern);
        Matcher matcher = pattern.matcher(html);
        while(matcher.find()){
            findVideoID = matcher.group();
            // Cuts the 9 characters of "video_id="; the loop keeps the last match, so
            // "video_id=12&video_id=34" gives "34", and no match gives null.
            findVideoID=findVideoID.substring(9,findVideoID.length());
        }
        return findVideoID;
    }

    /**
     * 文本替换表情
     * @param html
     * @return
     */
    public static String convertEmojiTags(String html){
        String patt = "\\[cjkt-([0-9]+)-cjkt\\]";
        Pattern pattern = Pattern.compile(patt);
        // The matcher reads the original string, so reassigning html below does not disturb the
        // scan.
        Matcher matcher = pattern.matcher(html);
        while(matcher.find()){
            String findEmoji= matcher.group();
            // Strips the 6-character "[cjkt-" and "-cjkt]" ends, leaving only the digits.
            String gifX = findEmoji.substring(6,findEmoji.length()-6);
            //编号小于107的表情为三位编号的gif，其余为png
            if (Integer.parseInt(gifX)<107){
                // Pads to three digits, so "[cjkt-5-cjkt]" becomes f005.gif, while 118 takes the
                // other branch and becomes f118.png.
                if (gifX.length()==1){
                    gifX = "00"+gifX;
                }else if(gifX.length()==2){
                    gifX = "0"+gifX;
                }
                // replace swaps every occurrence of this tag, so later finds of the same tag have
                // nothing left to change.
                html = html.replace(findEmoji,"<img src=\"http://static.media.example/images/qqface/f"+gifX+".gif\" style=\"width:24px;height:24px;\">");
            }else{
                html = html.replace(findEmoji,"<img src=\"http://static.media.example/images/qqface/f"+gifX+".png\" style=\"width:24px;height:24px;\">");
            }
        }
        return html;
    }

    /**
     * 测量view的宽度
     * @param textView
     * @return
     */
    public static int measureWidth(TextView textView){
        // UNSPECIFIED in both directions lets the view report the width its content wants, free of
        // any parent limit; the result replaces its measured size until the next layout pass.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredWidth();

    }


    /**
     * 提取返回的字符串（如果包含chapter_id=）
     * @param html
     * @return
     */
    public static String extractChapterId(String html){
        String findChapterId = null;
        String vide_pattern = "chapter_id=(\\d+)";
        Pattern pattern = Pattern.compile(vide_pattern);
        Matcher matcher = pattern.matcher(html);
        while(matcher.find()){
            findChapterId = matcher.group();
            // Works like extractVideoId, cutting the 11 characters of "chapter_id=" and keeping
            // the last match.
            findChapterId=findChapterId.substring(11,findChapterId.length());
        }
        return findChapterId;

    }

    /**
     * Android LOLLIPOP:字间距
     * @param textView
     * @param spacing
     */
    public static void applyLetterSpacing(TextView textView, float spacing){
        // TextView.setLetterSpacing exists from API 21 and takes the spacing in ems.
        if(textView != null )
            textView.setLetterSpacing(spacing);

    }

    /**
     * 字间距spans
     * @param textView
     * @param spacing 字间距
     */
    public static void applyLetterSpacingSpans(TextView textView, float spacing){
        if(textView != null && !TextUtils.isEmpty(textView.getText()) && 0 != spacing){
            char[] text = textView.getText().toString().toCharArray();
            StringBuilder builder = new StringBuilder();
            boolean isFirst = true;

            // Puts one space between neighbouring chars, so "abc" becomes "a b c".
            for (char c : text){
                if (isFirst){
                    isFirst = false;
                }else {
                    builder.append(" ");
                }
                builder.append(c);
            }
            SpannableString string = new SpannableString(builder.toString());
            int i = 1;
            if (builder.toString().length()>1) {
                while (i < builder.toString().length()) {
                    // The inserted spaces sit at odd indices 1, 3, ... and each is widened by the
                    // spacing factor, so 2 makes every gap twice a normal space.
                    string.setSpan(new ScaleXSpan(spacing), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = i + 2;
                }
            }
            // The new plain string replaces the view's text, so any spans it carried before are
            // lost.
            textView.setText(string);
        }
    }

    /**
     * 跳转视频详情的spannableString
     * @param context
     * @param html
     * @param chapter_id 视频所属的章节id
     * @param video_id 视频的id
     */
    public static SpannableStringBuilder makeVideoLinkSpannable(final Context context,String html,final String chapter_id,final String video_id){
        SpannableStringBuilder style = new SpannableStringBuilder(html);
        //正则表达式
        String regAnchor = "点击查看";
        Pattern pattern = Pattern.compile(regAnchor);
        Matcher matcher = pattern.matcher(html);
        // Every occurrence of 点击查看 gets both a click handler and the #1997eb colour over the same
        // range.
        while (matcher.find()) {
            int s = matcher.start();
            int e = matcher.end();
            int bg_color = 0xff1997eb;//文本颜色#1997eb

            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(bg_color);
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Chapter and video ids travel as the "cid" and "vid" extras; the context
                    // passed in is what starts the activity.
                    Intent intent2Video = new Intent(context,VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid",chapter_id);
                    bundle.putString("vid",video_id);
                    intent2Video.putExtras(bundle);
                    context.startActivity(intent2Video);
                }
            },s,e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(foregroundSpan,s,e,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * 高亮处理spannableString
     * @param text
     * @param bg_color
     * @param re_size
     */
    public static SpannableStringBuilder highlightDigits(String text,int bg_color,float re_size){
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //正则表达式
        String digits = "(\\d)*";
        Pattern pattern = Pattern.compile(digits);
        Matcher matcher = pattern.matcher(text);
        // Each run of digits the pattern finds gets the colour and the relative size, e.g. 1.5
        // draws them half again as large.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(bg_color);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(re_size);
            style.setSpan(foregroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(sizeSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /**
     * 测量子view实际宽度
     * @param view
     * @return
     */
    public static int measureWidth(View view){
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Same unconstrained measuring as the TextView overload, for any view.
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredWidth();
    }

    /**
     * 产生随机字符串
     * @param length
     * @return
     */
    public static String randomString(int length) {
        // 36 symbols; a length of 0 or less gives an empty string, and a fresh Random is created
        // for every call.
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 设置字间距
     * @param tv
     * @param spacing
     */
    public static void setLetterSpacing(TextView tv, float spacing){

        // Older versions fall back to inserted spaces, and the two paths read
        // spacing in different units.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            applyLetterSpacing(tv, spacing);
        }else{
            applyLetterSpacingSpans(tv, spacing);
        }
    }

}
