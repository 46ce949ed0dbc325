package j0

/** The response writer under its unshrunk name, as some generated writers import it. */
interface ResponseWriter : u_2 {
    interface ListItemWriter : u_2.a_2
}
