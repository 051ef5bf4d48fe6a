package manager

/** The ad manager held by MApplication.adManager. */
class AdManager
