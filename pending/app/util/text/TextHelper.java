package app.util.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.ads.fa;
import com.huawei.hms.support.log.HMSLog;
import com.kwad.sdk.commercial.c_2;
import com.vivo.push.util.u;

import app.calendar.date.LunarDate;
import app.calendar.date.SolarDate;
import app.calendar.date.store.Containers;
import app.common.callback.ErrorCallback;
import app.common.callback.ErrorInfo;
import app.common.data.codec.StringCodec;
import app.support.base.debug.log.DebugLogger;
import app.ui.view.widget.chart.render.anim.function.ValueFunction;
import app.ui.view.widget.chart.render.anim.math.MathFunctions;

import runtime.jvm.checks.NullChecks;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Small shared helpers for string building, logging, arithmetic and view setup.
 */
public class TextHelper {

    /** Concatenates three strings. */
    public static String concat3(String a, String b, String c) {
        // Null arguments become the text "null", as with any Java concatenation.
        return a + b + c;
    }

    /** Concatenates four strings. */
    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Appends {@code UMLogUtils.makeUrl(url)} to a StringBuilder and returns the resulting string. */
    public static String appendUrl(String url, StringBuilder sb) {
        // The URL is transformed by makeUrl before it is appended; the builder is changed in place
        // as well as returned.
        sb.append(com.umeng.commonsdk.debug.UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    /** Formats a date with the given pattern. */
    public static String formatDate(String pattern, java.util.Date date) {
        // A new formatter is made on each call with the default locale, so no formatter is shared
        // between threads.
        return new java.text.SimpleDateFormat(pattern).format(date);
    }

    /** Appends an int followed by a char to a StringBuilder and returns the
     *  resulting string. */
    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends an int and a string. */
    public static String appendIntString(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
        return sb.toString();
    }

    /** Appends a string followed by two chars. */
    public static String appendStringChars(StringBuilder sb, String text, char first, char second) {
        sb.append(text);
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Appends two strings. */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Evaluates {@code value * coeff * mul + add}. */
    public static double multiplyAdd(double value, double coeff, double mul, double add) {
        return value * coeff * mul + add;
    }

    /** Appends three strings. */
    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** Appends the counter's current value (then increments it) and returns the resulting string. */
    public static String appendNextId(java.util.concurrent.atomic.AtomicInteger counter, StringBuilder sb) {
        sb.append(counter.getAndIncrement());
        return sb.toString();
    }

    /** Creates a StringBuilder seeded with a string. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /** Creates a StringBuilder seeded with a string, an int and a string. */
    public static StringBuilder newBuilderWithInt(String a, int mid, String b) {
        return new StringBuilder().append(a).append(mid).append(b);
    }

    /**
     * Creates a StringBuilder seeded with three strings and two interleaved integers.
     *
     * @param str1 first string fragment
     * @param num1 first integer
     * @param str2 second string fragment
     * @param num2 second integer
     * @param str3 third string fragment
     * @return StringBuilder with appended values: str1 + num1 + str2 + num2 + str3
     */
    public static StringBuilder newBuilderFive(
            String str1, int num1, String str2, int num2, String str3) {
        return new StringBuilder().append(str1).append(num1).append(str2).append(num2).append(str3);
    }

    /** Creates a StringBuilder seeded with a string, a long and a string. */
    public static StringBuilder newBuilderLong(String a, long mid, String b) {
        return new StringBuilder().append(a).append(mid).append(b);
    }

    /** Creates a StringBuilder seeded with a string and appends a suffix. */
    public static StringBuilder newBuilderFrom(String seed, String suffix) {
        return new StringBuilder(seed).append(suffix);
    }

    /** Creates a StringBuilder that begins with two concatenated strings. */
    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /** Creates a StringBuilder seeded with three concatenated strings. */
    public static StringBuilder newBuilderFromThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** Creates a StringBuilder that begins with three concatenated strings. */
    public static StringBuilder newBuilderThree(String seed, String a, String b) {
        return new StringBuilder().append(seed).append(a).append(b);
    }

    /**
     * Evaluates {@code Math.sin(arg * coeff + add) * amplitude + baseline}.
     */
    public static double sinScaleOffset(double arg, double coeff, double add,
                                        double amplitude, double baseline) {
        return Math.sin(arg * coeff + add) * amplitude + baseline;
    }

    /**
     * Creates a StringBuilder seeded with five strings.
     *
     * @param str1 first string fragment
     * @param str2 second string fragment
     * @param str3 third string fragment
     * @param str4 fourth string fragment
     * @param str5 fifth string fragment
     * @return StringBuilder with appended values: str1 + str2 + str3 + str4 + str5
     */
    public static StringBuilder newBuilderFiveStr(
            String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder()
                .append(str1)
                .append(str2)
                .append(str3)
                .append(str4)
                .append(str5);
    }

    /** Returns a {@link HashMap} containing one key/value. */
    public static HashMap singletonMap(String key, String value) {
        // A mutable HashMap is returned, unlike Collections.singletonMap.
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Stores three lists of repeated values in the provided map.
     */
    public static void putRepeatedStrings(int firstCount, String firstValue, Containers.MultiMap option,
            String firstKey, int secondCount, String secondValue, String secondKey,
            int thirdCount, String thirdValue, String thirdKey) {
        option.put(firstKey, Collections.nCopies(firstCount, firstValue));
        option.put(secondKey, Collections.nCopies(secondCount, secondValue));
        option.put(thirdKey, Collections.nCopies(thirdCount, thirdValue));
    }

    /** Forwards an {@code onError} call to the supplied listener. */
    public static void reportError(int code, String msg, String desc, ErrorCallback listener) {
        // A null listener throws NullPointerException; nothing is caught.
        listener.onError(new ErrorInfo(code, msg, desc));
    }

    /** Applies the common ImmersionBar status-bar configuration. */
    public static void setStatusBar(ImmersionBar bar, int outer, boolean darkFont, float alpha) {
        // init() must come last; the earlier calls only configure the bar.
        bar.statusBarColor(outer).statusBarDarkFont(darkFont).statusBarAlpha(alpha).init();
    }

    /**
     * Appends {@code e.getMessage()} to a StringBuilder and logs at error level
     * with the given tag.
     *
     * @param e the exception being handled
     * @param sb the StringBuilder already seeded with context text
     * @param tag the log tag
     */
    public static void logErrorE(Exception e, StringBuilder sb, String tag) {
        // A null message is appended as "null". The caller's builder keeps the appended text
        // afterwards.
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * Computes {@code cos(toRadians(degrees)) * radius}.
     *
     * @param degrees angle in degrees
     * @param radius radius multiplier
     * @return cos(degrees in radians) * radius
     */
    public static double cosScaled(double degrees, double radius) {
        // Example: 60 degrees with radius 10 gives 5.0, allowing for floating-point rounding.
        return Math.cos(Math.toRadians(degrees)) * radius;
    }

    /**
     * Appends the exception message and logs it through {@code HMSLog.e}.
     *
     * @param e the exception to log
     * @param sb StringBuilder to append the exception message to
     * @param tag the log tag
     */
    public static void logErrorHms(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        HMSLog.e(tag, sb.toString());
    }

    /**
     * Computes {@code sin(toRadians(degrees)) * radius}.
     *
     * @param degrees the angle in degrees
     * @param radius the scale factor
     * @return sin(toRadians(degrees)) * radius
     */
    public static double sinScaled(double degrees, double radius) {
        // Example: 30 degrees with radius 10 gives 5.0, allowing for floating-point rounding.
        return Math.sin(Math.toRadians(degrees)) * radius;
    }

    /**
     * Appends the exception message and logs it through the WeChat open SDK log.
     *
     * @param e the exception to log
     * @param sb StringBuilder to append the exception message to
     * @param tag the log tag
     */
    public static void logErrorTencent(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        com.tencent.mm.opensdk.utils.Log.e(tag, sb.toString());
    }

    /**
     * Opt an int from a JSONObject with key, falling back to a decimal string parsed as int.
     *
     * @param str the string value to parse and use as the fallback
     * @param json the JSONObject to query
     * @param key the key to look up
     * @return the stored int, or the fallback if not found
     */
    public static int optIntFromString(String str, JSONObject json, String key) {
        // The fallback is parsed before the lookup, so a non-decimal or null str throws
        // NumberFormatException even when the key is present.
        return json.optInt(key, new Integer(str).intValue());
    }

    /**
     * Appends the exception message and logs it through the vivo push log utility.
     *
     * @param e the exception to log
     * @param sb StringBuilder to append the exception message to
     * @param tag the log tag
     */
    public static void logErrorVivo(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        u.a(tag, sb.toString());
    }

    /**
     * Creates an Intent and adds a string extra to it.
     *
     * @param ctx the context for intent creation
     * @param cls the component class to launch
     * @param key the extra key
     * @param value the extra value
     * @return the created Intent with the extra added
     */
    public static Intent createIntent(Context ctx, Class cls, String key, String value) {
        // The extra is added after the component is set; repeating the key overwrites the earlier
        // value.
        Intent intent = new Intent(ctx, cls);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * Logs a debug message combining string and integer at d level.
     *
     * @param str the message prefix
     * @param i the integer suffix
     * @param tag the log tag
     */
    public static void logDebug(String str, int i, String tag) {
        Log.d(tag, str + i);
    }

    /**
     * Sets a paint's style and returns a new Paint instance.
     *
     * @param p the paint to modify
     * @param style the style to set
     * @return a new Paint object
     */
    public static Paint setPaintStyle(Paint p, Paint.Style style) {
        // Only the passed paint gets the style; the returned Paint is a separate default instance.
        p.setStyle(style);
        return new Paint();
    }

    /**
     * Evaluates a function with arithmetic: {@code func.apply(x * scale + offset)}.
     *
     * @param x the input value
     * @param scale multiplier for x
     * @param offset addend applied after scaling
     * @param func the function to evaluate
     * @return the result of func.apply(x * scale + offset)
     */
    public static double evalFunction(
            double x, double scale, double offset, ValueFunction func) {
        // Example: x 2, scale 3, offset 1 passes 7 to func.
        return func.apply(x * scale + offset);
    }

    /**
     * Creates and configures an anti-aliased Paint instance.
     *
     * @param enabled whether anti-aliasing is enabled
     * @return a new Paint with anti-aliasing configured
     */
    public static Paint createAntiAliasPaint(boolean enabled) {
        Paint paint = new Paint();
        paint.setAntiAlias(enabled);
        return paint;
    }

    /**
     * Logs a message at i (information) log level through HMSLog.
     *
     * @param prefix the message prefix
     * @param i the integer value
     * @param tag the log tag
     */
    public static void logInfo(String prefix, int i, String tag) {
        HMSLog.i(tag, prefix + i);
    }

    /**
     * Returns a LayoutInflater from a view's context.
     *
     * @param parent the parent view whose context will be used
     * @param key the parameter name for null-safety check (used only for error message)
     * @return a LayoutInflater for the parent's context
     */
    public static LayoutInflater inflateLayout(ViewGroup parent, String key) {
        // The null check runs before getContext so that a null parent fails with the named key.
        NullChecks.checkParameterNotNull(parent, key);
        return LayoutInflater.from(parent.getContext());
    }

    /**
     * Appends the Base64 form of the string's bytes to the builder, then the
     * builder's text to the buffer.
     *
     * @param s the string to encode
     * @param flags the Base64 encoding flags
     * @param byteLabel the StringBuilder that receives the encoded text
     * @param resultBuffer the output StringBuffer for builder result
     */
    public static void encodeBase64(
            String s, int flags, StringBuilder byteLabel, StringBuffer resultBuffer) {
        // The string is encoded by StringCodec before Base64. The builder is appended to first,
        // and then its whole content, including any earlier text, goes to the buffer.
        byteLabel.append(Base64.encodeToString(StringCodec.toBytes(s), flags));
        resultBuffer.append(byteLabel.toString());
    }

    /**
     * Returns a LayoutInflater from the first of two view arguments.
     *
     * @param parent1 first parent view whose context will be used
     * @param key1 first parameter name for null-safety check (used only for error message)
     * @param parent2 second parent view, only null-checked
     * @param key2 second parameter name for null-safety check (used only for error message)
     * @return a LayoutInflater for the parent's context
     */
    public static LayoutInflater inflateTwoLayouts(
            ViewGroup parent1, String key1, ViewGroup parent2, String key2) {
        // Both parents are checked before inflation, although only parent1's context is used.
        NullChecks.checkParameterNotNull(parent1, key1);
        NullChecks.checkParameterNotNull(parent2, key2);
        return LayoutInflater.from(parent1.getContext());
    }

    /**
     * Logs an error message prefix and exception throwable.
     *
     * @param message the message prefix
     * @param throwable the exception to log
     */
    public static void logErrorMessage(String message, Exception throwable) {
        DebugLogger.e(message + throwable);
    }

    /**
     * Builds a kwad commercial record from a string, a number and a key/value pair.
     * @param first the first string value
     * @param number the numeric value
     * @param key the key of the pair
     * @param value the value of the pair
     * @return the configured builder instance
     */
    public static c_2 buildAdRequest(String first, double number, String key, String value) {
        // The builder calls run in sequence on the instance returned by AJ().
        return c_2.AJ().cu(first).i(number).N(key, value);
    }

    /**
     * Logs an error value prefix with an exception.
     *
     * @param prefix the prefix for the error value
     * @param exception the exception to log
     * @param tag the log tag
     */
    public static void logErrorWithPrefix(String prefix, Exception exception, String tag) {
        Log.e(tag, prefix + exception);
    }

    /**
     * Creates a LunarDate from a SolarDate and asserts the result is non-null.
     *
     * @param solarDate the SolarDate instance to convert
     * @param key the parameter key to name the null-check assertion (used only for error message)
     * @return a non-null LunarDate
     */
    public static LunarDate createWrapper(SolarDate solarDate, String key) {
        // Both key parameters are used only to name the failed check.
        LunarDate lunarDate = new LunarDate(solarDate);
        NullChecks.checkValueNotNull(lunarDate, key);
        return lunarDate;
    }

    /**
     * Logs a prefix string combined with a string value at debug level.
     *
     * @param prefix the prefix for the log value
     * @param value the string value to log
     * @param tag the log tag
     */
    public static void logAdDebug(String prefix, String value, String tag) {
        com.kwad.sdk.core.e.c.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Looks up an object by key through the Baidu mobads SDK internals.
     *
     * @param key the lookup key
     * @return the resulting object
     */
    public static Object loadBaiduObject(String key) {
        return com.baidu.mobads.sdk.internal.c.a().a(key).a();
    }

    /**
     * Logs a prefix string combined with a string value at warn level.
     *
     * @param prefix the prefix for the log value
     * @param value the string value to log
     * @param tag the log tag
     */
    public static void logWarn(String prefix, String value, String tag) {
        Log.w(tag, prefix + value);
    }

    /**
     * Gets an item from a list at index {@code (originalList.size() - offset) * multiplier - shift}.
     *
     * @param originalList the list whose size is used to compute the index
     * @param offset subtracted from the size
     * @param multiplier multiplied with the subtracted size
     * @param shift final value subtracted from the product
     * @param list the list to retrieve the item from
     * @return the item at the computed index
     */
    public static Object getListItem(List originalList, int offset, int multiplier,
            int shift, List list) {
        // Example: size 10, offset 2, multiplier 1, shift 1 gives index 7. An index outside the
        // list throws IndexOutOfBoundsException.
        return list.get((originalList.size() - offset) * multiplier - shift);
    }

    /**
     * Logs a prefix string combined with a Throwable value at error level.
     *
     * @param prefix the prefix for the log value
     * @param throwable the Throwable value to log
     * @param tag the log tag
     */
    public static void logThrowable(String prefix, Throwable throwable, String tag) {
        Log.e(tag, prefix + throwable);
    }

    /**
     * Returns {@link MathFunctions#evaluate(double)} applied to {@code x * m + a}.
     */
    public static double applyFunction(double x, double m, double a) {
        return MathFunctions.evaluate(x * m + a);
    }

    /**
     * Logs a message combining a prefix and a boolean value at debug level.
     *
     * @param prefix the prefix string
     * @param value the boolean value to log
     * @param tag the log tag
     */
    public static void logBoolean(String prefix, boolean value, String tag) {
        com.kwad.sdk.core.e.c.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Retrieves an exception label from a recycler view and appends it to a StringBuilder.
     *
     * @param recyclerView the recycler view to read the label from
     * @param sb the StringBuilder to append the label to
     * @return the StringBuilder toString with the appended label
     */
    public static String getExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    /**
     * Appends an integer and a character to the StringBuilder and sets the result on a TextView.
     *
     * @param sb the StringBuilder to append
     * @param value the integer to append
     * @param suffix the character to append after the integer
     * @param textView the TextView to set the text on
     */
    public static void setTextWithChar(StringBuilder sb, int value, char suffix, TextView textView) {
        sb.append(value);
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    /**
     * Appends a class's simple name, a separator, the same simple name again and a terminator.
     *
     * @param valueContainer the class whose simple name is used
     * @param sb the StringBuilder to append to
     * @param separator the first separator string
     * @param terminator the final string
     * @return the StringBuilder toString with appended values
     */
    public static String buildSimpleNames(Class valueContainer, StringBuilder sb,
                                          String separator, String terminator) {
        // The simple name is written twice, on either side of the separator. Anonymous classes
        // give an empty simple name.
        sb.append(valueContainer.getSimpleName());
        sb.append(separator);
        sb.append(valueContainer.getSimpleName());
        sb.append(terminator);
        return sb.toString();
    }

    /**
     * Appends three parts to a StringBuilder: prefix string, suffix character, and suffix string.
     *
     * @param sb the StringBuilder to append to
     * @param prefix the prefix string
     * @param suffixChar the character to append after prefix
     * @param suffixStr the string to append after suffix char
     */
    public static void appendCharTriple(StringBuilder sb, String prefix, char suffixChar, String suffixStr) {
        sb.append(prefix);
        sb.append(suffixChar);
        sb.append(suffixStr);
    }

    /** Returns {@code a + b} for a (string, int) concatenation. */
    public static String concatInt(String a, int b) {
        return a + b;
    }

    /**
     * Computes {@code (value - offset) * scale + start}.
     *
     * @param value the input value
     * @param offset subtracted from value
     * @param scale multiplier applied after subtracting offset
     * @param start added to the scaled result
     * @return (value - offset) * scale + start
     */
    public static float scaleFloat(float value, float offset, float scale, float start) {
        // Example: value 5, offset 1, scale 2, start 3 gives 11.
        return (value - offset) * scale + start;
    }

    /**
     * Builds a string from a string, an int and a string appended in sequence.
     * @param str1 the first prefix string
     * @param num the middle integer
     * @param str2 the last suffix string
     * @return the resulting string
     */
    public static String newBuilderIntStr(String str1, int num, String str2) {
        return new StringBuilder(str1).append(num).append(str2).toString();
    }

    /**
     * Appends three strings to a StringBuilder sequentially.
     * @param sb the StringBuilder to modify
     * @param str1 first string to append
     * @param str2 second string to append
     * @param str3 third string to append
     */
    public static void appendThreeStrings(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1).append(str2).append(str3);
    }

    /**
     * Returns a string by concatenating {@code a + b + c} where b is an int.
     * @param a the first string
     * @param b the integer
     * @param c the second string
     * @return the concatenated string
     */
    public static String concatStrIntStr(String a, int b, String c) {
        return a + b + c;
    }

    /**
     * Appends four strings to a StringBuilder sequentially.
     * @param sb the StringBuilder to modify
     * @param str1 first string to append
     * @param str2 second string to append
     * @param str3 third string to append
     * @param str4 fourth string to append
     */
    public static void appendFourStrings(StringBuilder sb, String str1, String str2,
            String str3, String str4) {
        sb.append(str1).append(str2).append(str3).append(str4);
    }

    /**
     * Returns a string by concatenating {@code a + b + c + d} where b and d are ints.
     * @param a the first string
     * @param b the first integer
     * @param c the middle string
     * @param d the second integer
     * @return the concatenated string
     */
    public static String concatFour(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /**
     * Appends the exception's class simple name to a StringBuilder and logs it.
     * @param e the exception to extract class name from
     * @param sb the StringBuilder to append to
     * @param tag the log tag
     */
    public static void logSimpleName(Throwable e, StringBuilder sb, String tag) {
        sb.append(e.getClass().getSimpleName());
        fa.I(tag, sb.toString());
    }

    /**
     * Returns a string by concatenating {@code a + b} where b is a long.
     * Long-integer variant of {@link #concatInt(String, int)}.
     * @param a the string prefix
     * @param b the long value
     * @return the concatenated string
     */
    public static String concatLong(String a, long b) {
        return a + b;
    }

    /**
     * The flag comes first, then prefix and suffix, despite the parameter names.
     */
    public static void appendBoolean(boolean flag, StringBuilder sb,
                             String prefix, String suffix) {
        sb.append(String.valueOf(flag))
                .append(prefix)
                .append(suffix);
    }

    /**
     * Returns a string by concatenating {@code a + b} where b is a Uri.
     */
    public static String concatUri(String a, Uri b) {
        return a + b;
    }

    /**
     * Appends the value in lowercase hex without a 0x prefix, logs it, then returns the check on
     * handedness.
     */
    public static boolean appendHexAndCheck(int value, StringBuilder sb,
                                            String log, int handedness) {
        sb.append(Integer.toHexString(value));
        com.kwad.sdk.core.e.c.d(log, sb.toString());
        return com.kwad.sdk.n.h_2.en(handedness);
    }

    /**
     * Returns a string by concatenating {@code a + b + c} where b is a Fragment.
     */
    public static String concatFragment(String a, Fragment b, String c) {
        return a + b + c;
    }

    /**
     * Returns true if the file at the given path exists.
     */
    public static boolean fileExists(String path) {
        // Returns false as well when the path cannot be accessed.
        return new File(path).exists();
    }

    /**
     * Builds a string from a prefix, a file and a trailing string.
     */
    public static String newBuilderFile(String prefix, File file, String name) {
        return new StringBuilder(prefix).append(file).append(name).toString();
    }

    /**
     * Computes {@code (value - offset) / scale + start}.
     *
     * @param value the input value
     * @param offset subtracted from value
     * @param scale divisor applied after subtracting offset
     * @param start added to the scaled result
     * @return (value - offset) / scale + start
     */
    public static float divideScaleFloat(float value, float offset, float scale, float start) {
        // A zero scale gives Infinity or NaN under float rules rather than an exception. Example:
        // value 7, offset 1, scale 2, start 3 gives 6.
        return (value - offset) / scale + start;
    }

    /** Returns {@code sin(x) * scale + offset}. */
    public static double sinMulAdd(double x, double scale, double offset) {
        return Math.sin(x) * scale + offset;
    }

    /**
     * Adds a character (as a String) to a list and returns an increment value.
     *
     * @param ch the character to convert to a String and add
     * @param list the list to add the character String to
     * @param increment the base value
     * @param step the step to add
     * @return increment + step
     */
    public static int addCharToList(char ch, java.util.ArrayList list,
                                    int increment, int step) {
        // The list is always changed; the return value is simply increment plus step.
        list.add(String.valueOf(ch));
        return increment + step;
    }

    /**
     * Returns a string by concatenating {@code a + b}.
     */
    public static String newBuilderConcat(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Returns a string by concatenating {@code a + b}.
     */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

}
