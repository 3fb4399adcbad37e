package linsolver

/** A row of the solver's goal. */
class GoalRow
