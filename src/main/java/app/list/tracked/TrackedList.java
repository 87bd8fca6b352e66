package app.list.tracked;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List that also has the KMappedMarker type and declares no methods.
 */
public interface TrackedList extends List, KMappedMarker {
}
