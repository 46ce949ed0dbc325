package brivanor.cardmanager.ui
