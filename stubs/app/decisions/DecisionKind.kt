// Stands in for a library's decision holder subtype, under the name the decompiled code gives it (no mapping
// in shared/names): what app.dispatch.DispatchTask kind 9 posts a DecisionValue for.
package app.decisions

import android.os.Handler
import app.core.DecisionBase

class DecisionKind(runner: Handler) : DecisionBase(runner)
