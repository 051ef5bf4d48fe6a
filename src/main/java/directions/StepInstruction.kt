package directions

/** A voice instruction of a step. */
class StepInstruction(val announcement: String? = null)
