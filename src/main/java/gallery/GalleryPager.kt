package gallery

/** A pager of gallery images. */
interface GalleryPager {
    /** Told which image of the gallery was tapped. */
    fun interface OnImageClickListener {
        fun onImageClick(index: Int)
    }
}
