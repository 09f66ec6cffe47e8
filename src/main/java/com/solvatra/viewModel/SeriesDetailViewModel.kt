/*
 * Adds nothing to BaseDetailViewModel, so all of its behaviour is inherited.
 */
package com.solvatra.viewModel

class SeriesDetailViewModel : BaseDetailViewModel() {
}
