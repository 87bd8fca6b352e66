package app.wallet

// What FirstWordExtractor reads its text from: get() gives the view, or null
// once it is gone, and its text.
typealias TextSource = java.lang.ref.WeakReference<android.widget.TextView>
