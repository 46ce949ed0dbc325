package app.listitem

/**
 * 經由產生的Item，可直接轉換成Adapter可辨識的種類
 * 主要目的是，減少Adapter在產生View不需要去判斷由哪邊帶進來的資料
 */
interface ListItem<D> {
    /**
     * 由此判斷是否為相同的資料來源與種類
     */
    val type: Int
}
