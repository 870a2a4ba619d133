/*
 * Backs a screen for choosing a public handle: it loads the current profile, checks whether a
 * handle is available and sets it through the repository, and publishes each outcome as an Event
 * on uiEvents. Each request runs in a viewModelScope coroutine after a 300 ms delay, and a new
 * call cancels the job still pending. Around each request a logging session is opened through
 * Logger.INSTANCE and later closed as succeeded, failed or cancelled. The session id and its event
 * are kept in fields, so a new session first cancels the old one, and onCleared cancels whatever
 * is still open.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.JSONException
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdentityViewModel(private val repository: IdentityRepository) : ViewModel() {

    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR,
    }

    /**
     * These start from the companion defaults and are replaced by handleResponse once a profile
     * arrives.
     */
    var regex: Regex = FALLBACK_REGEX.toRegex()
    var minLength: Int = MIN_LENGTH
    var maxLength: Int = MAX_LENGTH

    /**
     * Loading and Finish are never emitted here; the result events carry the handle they were
     * requested for, so the UI can match a late answer to its input.
     */
    sealed class Event {
        object Loading : Event()

        object Error : Event()

        object Finish : Event()

        data class SetHandleResult(val handle: String, val status: SetHandleRequest.Result?) : Event()

        data class HandleAvailabilityResult(val handle: String, val status: CheckHandleAvailabilityRequest.Result?) : Event()
    }

    /**
     * Only this class writes events; observers see them read-only through uiEvents.
     */
    private val sendEvents: MutableLiveData<Event> = MutableLiveData()
    private val profileLiveData = MutableLiveData<UserProfile>()
    val profile: LiveData<UserProfile>
        get() = profileLiveData
    val uiEvents: LiveData<Event>
        get() = sendEvents

    /**
     * Each id is paired with the event it was started from, and a null id means no session of that
     * kind is open.
     */
    private var validateInputSessionId : Long?  =null
    private var validateInputEvent: ValidateInput? = null
    private var editProfileSessionId: Long? = null
    private var editProfileEvent: EditProfile? = null

    /**
     * A cancel takes precedence over any result, and Ok ends the session normally. Any other
     * outcome, including a null result, ends it as ActionFailed whose error code may be null. The
     * fields are cleared only when a session was open.
     */
    private fun endEditProfileCLSession(result: SetHandleRequest.Result?, cancelled: Boolean) {
        val sessionId = editProfileSessionId
        if(sessionId !=null) {
            when {
                cancelled -> {
                    Logger.INSTANCE.cancelSession(editProfileSessionId)
                    Log.NetworkError(TAG,"endEditProfileCLSession: cancelled")
                }

                result?.status == JSONException.Ok -> {
                    Logger.INSTANCE.endSession(editProfileSessionId)
                    Log.NetworkError(TAG,"endEditProfileCLSession: OK")
                }
                else -> {
                    val editprofileInput = editProfileEvent
                    if(editprofileInput != null) {
                        val error = result?.alertFields?.errorCode
                        Logger.INSTANCE.endSession(ActionFailed(editprofileInput,error))
                        Log.NetworkError(TAG,"endEditProfileCLSession: action failed " + result?.alertFields?.errorCode)
                    }
                }
            }
            editProfileSessionId = null
            editProfileEvent = null
        }
    }

    /**
     * An INTERNAL_ERROR status emits Error and skips everything else, and a null profile changes
     * nothing. Each limit falls back on its own, so a configuration with only maxLength 20 gives
     * minLength 3 and maxLength 20.
     */
    private fun handleResponse(status: Status?, profiles: List<*>?, profile: UserProfile?) {
        if (CommonStatus.INTERNAL_ERROR == status) {
            sendEvents.value = Event.Error
            return
        }
        if (profile != null) {
            val handleConfiguration = profile.handleConfiguration
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            // If the served pattern fails to compile, the earlier regex stays in place, while the
            // new lengths are already applied.
            try {
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.NoConnectionError(TAG, "Exception compiling the regex pattern " + handleConfiguration?.pattern)
            }
            profileLiveData.value = profile
        }
    }

    /**
     * Without a profile value no session opens, so the later end call does nothing.
     */
    private fun startEditProfileCLSession(handle: String) {
        // End any session still open from an earlier setHandle call
        if(editProfileSessionId !=null) {
            endEditProfileCLSession(null, true)
        }

        profile.value?.let { profile ->
            val profileSettings = ProfileSettings(null, null, handle, null, null, null, null, null)
            editProfileEvent = EditProfile(AppView.letsPlayButton, profile.profileGuid, null, profileSettings, null, null)
            if (editProfileEvent != null) {
                editProfileSessionId =
                    Logger.INSTANCE.startSession(editProfileEvent!!)
                Log.NetworkError(TAG,"startEditProfileCLSession: $editProfileSessionId")

            }

        }
    }

    /**
     * Only one job of each kind is kept, so starting a new one loses the handle to the old one
     * unless it is cancelled first.
     */
    private var setHandleJob: Job? = null
    private var handleAvailabilityJob: Job? = null

    companion object {
        const val TAG = "IdentityViewModel_TAG"
        /**
         * Accepts 3 to 16 Latin-script letters or digits, matching MIN_LENGTH and MAX_LENGTH.
         */
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}$"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
    }


    /**
     * The session is ended as cancelled before the job is cancelled, so the coroutine's isActive
     * checks then skip a second end.
     */
    fun cancelHandleAvailabilityCheck() {
        endValidateInputCLSession(null, true)
        handleAvailabilityJob?.cancel()
    }

    /**
     * Typing quickly debounces, because each call cancels the previous job. For example, three
     * calls within 300 ms let only the last reach the repository.
     */
    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        handleAvailabilityJob = viewModelScope.launch {
            delay(300)

            startValidateInputCLSession()
                val result = repository.checkHandleAvailability(handle)
                // If the job was cancelled while the request was in flight, no result is logged
                // and no stale event reaches the UI.
                if (isActive) endValidateInputCLSession(result,false)
                if (isActive) sendEvents.value = Event.HandleAvailabilityResult(handle, result)

        }
    }

    /**
     * When there is no result or alert fields, the rejection error falls back to the
     * unavailable-handle status code. Unlike the edit-profile variant, the fields are cleared even
     * when no session was open.
     */
    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result?=null, cancelled: Boolean = false){
        val sessionId = validateInputSessionId
        if(sessionId != null) {
            when {
                cancelled -> {
                    Logger.INSTANCE.cancelSession(validateInputSessionId)
                    Log.NetworkError(TAG,"endValidateInputCLSession: cancelled")
                }
                result?.status == JSONException.Ok -> {
                    Logger.INSTANCE.endSession(validateInputSessionId)
                    Log.NetworkError(TAG,"endValidateInputCLSession: OK")
                }
                else -> {
                    val validateInput = validateInputEvent
                    if (validateInput != null) {
                        val error = result?.alertFields?.errorCode
                            ?:StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.AuthFailureError().toString()
                        Logger.INSTANCE.endSession(ValidateInputRejected(validateInput,error))
                        Log.NetworkError(TAG,"endValidateInputCLSession: rejected $error")
                    }
                }
            }
        }
        validateInputSessionId = null
        validateInputEvent = null
    }

    fun fetchProfilesList() {
        // Every answer, including errors, goes through handleResponse.
        repository.getProfilesList { status, profiles, profile -> handleResponse(status, profiles, profile) }
    }

    /**
     * Same debounce and cancel pattern as checkHandleAvailability, with the edit-profile session
     * in place of validate-input.
     */
    fun setHandle(handle: String) {
        // In case SetHandle is called twice before first one is over
        endEditProfileCLSession(null, true)
        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            delay(300)

            startEditProfileCLSession(handle)
                val result = repository.setHandle(handle)
                if (isActive) endEditProfileCLSession(result,false)
                if (isActive)
                    sendEvents.value = Event.SetHandleResult(handle, result)

        }
    }
    /**
     * Builds alert fields that carry only the given error code.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields {
        return AlertFields(null, null, errorCode, null, null)
    }
    override fun onCleared() {
        super.onCleared()
        //we don't want any lingering sessions when the VM gets cleared.
            endValidateInputCLSession(cancelled = true)
            endEditProfileCLSession(null, true)
    }

    /**
     * Closing the earlier session first stops it from being left open when its id is overwritten.
     */
    fun startValidateInputCLSession() {
        val sessionId = validateInputSessionId
        if(sessionId !=null) {
            endValidateInputCLSession(cancelled = true)
        }
        validateInputEvent = ValidateInput(null, InputKind.publicHandle, null, null, null)
        if(validateInputEvent != null) {
         validateInputSessionId = Logger.INSTANCE.startSession(validateInputEvent!!)
            Log.NetworkError(TAG,"startValidateInputCLSession $validateInputSessionId")
        }
    }
}
