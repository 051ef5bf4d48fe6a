package location

/** Marks a screen whose location comes through a LocationHelper. */
interface LocationHelperCallback
