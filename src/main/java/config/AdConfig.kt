package config

/** Ad settings held by MApplication.adConfig. */
class AdConfig
