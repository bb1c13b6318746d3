package common.calendar.ui.picker;

/**
 * One entry of a picker wheel: the text shown, its value, and its type (1 = a lunar leap month).
 */
public class NumberItem {
    public final String text;
    public final int value;
    public final int type;

    public NumberItem(String text, int value) {
        this(text, value, 0);
    }

    public NumberItem(String text, int value, int type) {
        this.text = text;
        this.value = value;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return text;
    }
}
