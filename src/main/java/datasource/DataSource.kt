package datasource

/** What a coupon screen hands its module for the screen's running work; the modules take it and keep none of it. */
interface DataSource
