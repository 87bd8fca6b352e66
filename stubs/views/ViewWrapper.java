// Stands in for the view wrapper type the merged runnable's view constructor names (its library is not
// identified; the value is not kept).
package views;

public final class ViewWrapper {
}
