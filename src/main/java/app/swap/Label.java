/*
 * Immutable key and value pair; the value is taken from the third constructor argument.
 */
package app.swap;

public final class Label {
    public final String key;
    public final String value;

    public Label(String str, String str2, String str3) {
        this.key = str;
        this.value = str3;
    }
}
