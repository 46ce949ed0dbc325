package app.promotion

/** The settings of a product list's section that a compose row of the list shows. */
class SectionConfig
