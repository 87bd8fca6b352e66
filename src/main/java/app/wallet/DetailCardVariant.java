/*
 * Two distinct shared marker instances. Without an equals override they compare by identity.
 */
package app.wallet;

public final class DetailCardVariant {
    public static final DetailCardVariant primary = new DetailCardVariant();
    public static final DetailCardVariant secondary = new DetailCardVariant();
}
