package launch

/** Per-screen store of launch state; each owner (e.g. the back-in-stock list) keeps its own. */
class LaunchStore
