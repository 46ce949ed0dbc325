package app.cms.viewtype

/** How a CMS recommendation module lays out its products: a grid or a carousel row. */
enum class CarouselStyle { Grid, Carousel }
