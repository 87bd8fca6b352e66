package app.list.tracked;

import java.util.List;

import markers.CollectionMarker;

/**
 * A List that also has the CollectionMarker type and declares no methods.
 */
public interface TrackedList extends List, CollectionMarker {
}
