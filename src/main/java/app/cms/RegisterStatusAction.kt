package app.cms

/** The CMS page's presenter side that module updates go through: it holds the [CmsView] they update. */
class RegisterStatusAction(val view: CmsView)
