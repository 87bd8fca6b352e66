// Stands in for a library holder, under the name the decompiled code gives it (no mapping in shared/names):
// the sink app.dispatch.DispatchTask kind 8 completes.
package app.metrics

class Metrics(val sink: Any)
