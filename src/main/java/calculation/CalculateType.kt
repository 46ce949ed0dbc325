package calculation

/** How a promotion combines with the others on the same sale page. */
enum class CalculateType {
    Compatible,
    Incompatible,
}
