// profile.ProfileViewModel (ProfileContentLambda): the user profile's view model, app.profile.ProfileViewModel.
package profile

typealias ProfileViewModel = app.profile.ProfileViewModel
