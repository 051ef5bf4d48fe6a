/*
 * Contract for parcelable records that expose an id, a name, a coordinate, metadata, routable
 * points, an address and a RecordType, with eleven accessors in all. Implementations must also
 * meet the Parcelable contract.
 */
package com.mapbox.search.record;

import android.os.Parcelable;

import com.mapbox.geojson.Point;
import com.mapbox.search.SearchResultMetadata;
import com.mapbox.search.common.RoutablePoint;
import com.mapbox.search.result.SearchAddress;

import java.util.ArrayList;
import java.util.List;

import records.RecordType;

public interface IndexableRecord extends Parcelable {
    SearchAddress H();

    List<String> p0();

    Point getCoordinate();

    String p();

    String getId();

    ArrayList t0();

    SearchResultMetadata getMetadata();

    String getName();

    List<RoutablePoint> g0();

    String R();

    RecordType getType();
}
