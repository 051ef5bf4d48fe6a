/*
 * Gson model for a JSON reply whose top-level geonames array becomes a list of Geoname entries.
 * Each entry carries a place name, toponym name, feature class name, region, country name and
 * code, and coordinates. The classes only expose getters, so all values come from deserialization.
 * @Expose marks every mapped field, which matters when Gson is built to skip fields without that
 * annotation.
 */
package com.fenberia.liveearthview.mapsnavigation.gpsfinder.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ApiResponce {
    /**
     * Stays null when the reply has no geonames key, so callers must check it before iterating.
     */
    @SerializedName("geonames")
    @Expose
    private ArrayList<Geoname> geonames = null;

    public final ArrayList<Geoname> getGeonames() {
        return this.geonames;
    }

    /**
     * Each instance mirrors one array element, and JSON keys without a matching field are dropped.
     */
    public final class Geoname {
        @SerializedName("adminName1")
        @Expose
        private String adminName1;
        @SerializedName("countryName")
        @Expose
        private String countryName;
        @SerializedName("fclName")
        @Expose
        private String fclName;
        @SerializedName("countryCode")
        @Expose
        private String countryCode;
        /**
         * Coordinates are held as text, so callers must parse them, for example "22.3" to 22.3,
         * before building a LatLng.
         */
        @SerializedName("lng")
        @Expose
        private String lng;
        @SerializedName("toponymName")
        @Expose
        private String toponymName;
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("name")
        @Expose
        private String name;


        public final String getLng() {
            return this.lng;
        }

        public final String getToponymName() {
            return this.toponymName;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }

        public final String getName() {
            return this.name;
        }

        public final String getFclName() {
            return this.fclName;
        }

        public final String getCountryName() {
            return this.countryName;
        }

        public final String getAdminName1() {
            return this.adminName1;
        }

        public final String getLat() {
            return this.lat;
        }
    }
}
