/*
 * Abstract parcelable base for search suggestions that wraps one BaseRawSearchResult, stored in
 * the transient field b and read through f(). Each concrete accessor forwards to a field of that
 * result, and subclasses supply the request options and the suggestion type.
 */
package com.mapbox.search.base.result;

import android.os.Parcelable;

import com.mapbox.search.base.BaseRequestOptions;

import java.util.List;

import collections.LocationPermissionHelper;

public abstract class BaseSearchSuggestion implements Parcelable {
    public final transient BaseRawSearchResult b;

    public String R() {
        return f().n;
    }

    public BaseSearchAddress d() {
        List<BaseSearchAddress> addresses = f().f;
        // Returns null when the address list is null and otherwise delegates to
        // LocationPermissionHelper.firstOrNull.
        return addresses == null ? null : LocationPermissionHelper.firstOrNull(addresses);
    }

    public String getId() {
        return f().b;
    }

    public String getName() {
        // Requires list d to be non-empty, because List.get(0) throws IndexOutOfBoundsException
        // otherwise.
        return f().d.get(0);
    }

    public boolean j() {
        BaseSuggestAction suggestAction = f().t;
        // True only when a suggest action exists and its flag f is set.
        return suggestAction != null && suggestAction.f;
    }

    public String p() {
        return f().g;
    }

    public BaseSearchSuggestion(BaseRawSearchResult baseRawSearchResult) {
        this.b = baseRawSearchResult;
    }

    public abstract BaseRequestOptions g();

    public abstract BaseSearchSuggestionType i();

    public BaseRawSearchResult f() {
        return this.b;
    }
}
