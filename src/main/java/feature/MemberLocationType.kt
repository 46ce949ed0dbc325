package feature

/** Shop modules and member kinds a shop can switch on; AppConfig2 reads each as flag "module.<name>". */
enum class MemberLocationType {
    Referee, LocationMember, MemberModule, Article, Album, Video, FacebookPage
}
