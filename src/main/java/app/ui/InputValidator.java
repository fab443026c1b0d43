/*
 * Checks form input such as phone numbers, emails, names and passwords. Most checks match a
 * regular expression compiled on each call. On failure they show a short toast naming the problem
 * and return false. isPhone and isValidAccount give the same answers as their checking
 * counterparts but show no toast, so they need no Context. The others take a Context for the
 * toast, and checkRegion also uses it to read a string resource.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.valrira.rofclass.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入内容检查
 */
public class InputValidator {
    /**
     * Lazily creates the shared instance on first call. The class has no per-instance state, so
     * every instance checks input the same way.
     */
    public static InputValidator getInstance() {
        if (instance == null) {
            instance = new InputValidator();
        }
        return instance;
    }

    /**
     * Set once by getInstance and returned on every later call.
     */
    public static InputValidator instance;

    /*
     * 正则验证手机号
     * */
    public Boolean isPhone(String str) {
        // Unlike the check methods, this shows no toast. The text must be exactly 11 digits
        // starting with 1. A null str makes matcher throw NullPointerException.
        Boolean is = false;
        Pattern pt = Pattern.compile("^1[\\d]{10}$");
        Matcher mt = pt.matcher(str);
        if (mt.matches()) {
            is = true;
        }
        return is;
    }

    public Boolean checkAddress(String text_address, Context context){
        Boolean is = false;
        // Only null or zero length is rejected. Text made only of spaces passes because it is not
        // trimmed.
        if (text_address == null || text_address.length()==0) {
            Toast.makeText(context,"街道地址不能为空",Toast.LENGTH_SHORT).show();
            return is;
        }
        is = true;
        return is;
    }

    public Boolean checkVerifyCode( String str,Context context){
        Boolean is = false;
        // Without the UNICODE_CHARACTER_CLASS flag, \d means ASCII 0-9 only, so exactly six such
        // digits pass.
        Pattern pt = Pattern.compile("^\\d{6}$");
        Matcher mt = pt.matcher(str);
        // Five or seven digits fail the same way letters do, with the one format message.
        if (mt.matches()) {
            is = true;
        }else {
            Toast.makeText(context,"验证码格式不正确",Toast.LENGTH_SHORT).show();
            return is;
        }
        return is;
    }

    /**
     * 检查邮箱是否符合标准
     *
     * @param str 输入的邮箱
     * @return true: str是邮箱
     * false:str不是邮箱
     */
    public Boolean checkEmail(String str,Context context){
        Boolean is = false;
        Pattern pt = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        Matcher mt = pt.matcher(str);
        if (mt.matches()) {
            is = true;
        }else {
            Toast.makeText(context,"邮箱格式不正确",Toast.LENGTH_SHORT).show();
            return is;
        }
        return is;
    }
    /**
     * 检查昵称是否符合要求
     * 昵称由4-12个字符组成，支持中文、英文和数字,下划线
     *
     * @param str 输入的用户名
     */
    public Boolean checkNickname(String str, Context context) {
        Boolean is = false;
        Pattern pt = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9_]+$");
        Matcher mt = pt.matcher(str);
        // Length is counted in chars. Each allowed Chinese character is one char, so "张三ab" (4)
        // passes and a 13-char nickname fails.
        if (mt.matches() && str.length() > 3 && str.length() < 13) {
            is = true;
        } else {
            Toast.makeText(context, "昵称由4-12个字符组成，支持中文、英文和数字,下划线", Toast.LENGTH_SHORT).show();
            return is;
        }
        return is;
    }

    //校验姓名
    public Boolean checkName(String name, Context context) {
        Boolean passed = false;
        // The blank check runs first so empty input gets its own message. The regex then sees the
        // untrimmed text, so leading or trailing spaces fail the format check.
        if (name == null || name.trim().length() == 0) {
            Toast.makeText(context, "姓名不能空", Toast.LENGTH_SHORT).show();
            return passed;
        }
        Pattern pt = Pattern
                .compile("^[\\u4e00-\\u9fa5]{2,5}$");
        // Five allowed characters pass and six fail. A space between two characters also fails,
        // since only the listed range is allowed.
        Matcher mt = pt.matcher(name);
        if (mt.matches()) {
            passed = true;
        } else {
            Toast.makeText(context, "姓名格式不正确，请输入2-5个中文", Toast.LENGTH_SHORT).show();
            return passed;
        }
        return passed;
    }

    /*
     * 验证手机号码
     * return true正确false错误
     * */
    public Boolean checkPhone( String str,Context context) {
        Boolean is = false;
        // A null str is caught here, so the later match never sees null.
        if (str == null || str.trim().length() == 0){
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return is;
        }
        // The blank check above trims but this match does not, so an otherwise valid number with a
        // leading space fails with the format message.
        Pattern pt = Pattern.compile("^1[\\d]{10}$");
        Matcher mt = pt.matcher(str);
        if (mt.matches()) {
            is = true;
        } else {
            // isPhone uses the same pattern, so any text it rejects gets this message here.
            Toast.makeText(context, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return is;
        }
        return is;
    }

    /**
     * 检测密码是否符合要求
     */
    public Boolean checkPassword(String str, Context context) {
        Boolean is = false;
        // Only letters and digits are allowed, 6 to 20 of them.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]{6,20}$");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            is = true;
        } else {
            // Messages are chosen in this order: space, too short, too long, other characters. "ab
            // c" reports the space, "ab!" reports length, and "abcdef!" reports the character
            // rule.
            if (str.contains(" ")) {
                // contains(" ") tests only the ASCII space, so a tab falls through to the length
                // or character messages.
                Toast.makeText(context, "密码不能包含空格", Toast.LENGTH_SHORT).show();
            } else if ((str.length() < 6)) {
                Toast.makeText(context, "密码长度不能小于6位", Toast.LENGTH_SHORT).show();
            } else if ((str.length() > 20)) {
                // Reached by 21 or more letters and digits, such as a 25-letter password.
                Toast.makeText(context, "密码长度不能大于20位", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "密码必须由数字，字母其中一种或多种组成", Toast.LENGTH_SHORT).show();
            }
            return is;
        }
        return is;
    }


    /*检测账号：手机号或电子邮箱
     * */
    public Boolean checkAccount( String str,Context context) {
        Boolean is = false;
        Pattern pt_phone = Pattern.compile("^1[\\d]{10}$");
        Pattern pt_eamil = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        // A null str throws here, before any toast. The email rule is the same as in checkEmail,
        // so an account passes whenever the checkPhone or checkEmail pattern would.
        Matcher mt_phone = pt_phone.matcher(str);
        Matcher mt_email = pt_eamil.matcher(str);
        // Either shape counts as an account: 11 digits starting with 1, or text matching the email
        // pattern.
        if (mt_phone.matches() || mt_email.matches()) {
            is = true;
        } else {
            Toast.makeText(context, "请输入正确账号", Toast.LENGTH_SHORT).show();
            return is;
        }
        return is;
    }
    /*检测是否已选择所在地区，
     *与资源中的默认提示文字相同即为未选择
     * */
    public boolean checkRegion(String str, Context context) {
        // Returns primitive boolean, unlike the other checks. The region counts as unselected only
        // while str equals the resource placeholder text. A null str throws.
        boolean is = true;
        String low_addr=context.getString(R.string.address_submsg);
        if (str.equals(low_addr)) {
            is = false;
            Toast.makeText(context,"请选择所在地区",Toast.LENGTH_SHORT).show();
        }
        return is;
    }

    /**
     * Same test as checkAccount without a toast, so it needs no Context.
     */
    public Boolean isValidAccount(String account) {
        Pattern pt_phone = Pattern.compile("^1[\\d]{10}$");
        Pattern pt_eamil = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        Matcher mt_phone = pt_phone.matcher(account);
        Matcher mt_email = pt_eamil.matcher(account);
        return mt_phone.matches() || mt_email.matches();
    }

    /**
     * 验证两个文本输入是否相同
     */
    public Boolean checkMatch(String pattern, String str, Context context) {
        Boolean is = false;
        // Pattern.quote makes the whole first argument literal, so matches() is true only when str
        // equals it exactly. "axb" fails against "a.b", although an unquoted . would match any
        // character.
        Pattern pt = Pattern.compile(Pattern.quote(pattern));
        Matcher mt = pt.matcher(str);
        if (mt.matches()) {
            is = true;
        } else {
            // The message always speaks of passwords, whatever the two texts are.
            Toast.makeText(context, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return is;
        }
        return is;
    }

    /**
     * 检查班级邀请码，为空时提示
     */
    public boolean validate(String code, Context context) {
        // Trimming means text made only of spaces is rejected. Any other text passes unchanged,
        // with no format check.
        if (code == null || code.trim().length() == 0) {
            Toast.makeText(context, "请输入班级邀请码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
