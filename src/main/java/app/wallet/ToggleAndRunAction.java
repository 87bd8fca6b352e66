/*
 * Action that writes the biometric setting on a VaultStore and then runs a follow-up block.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAndRunAction implements Function0 {
    public final int kind;
    public final VaultStore controller;
    public final Function0 block;

    @Override
    public final Object invoke() {
        // kind 0 turns biometrics off and any other kind turns them on. The setting is written
        // before block runs, so block sees the new value through the controller.
        switch (this.kind) {
            case 0 -> {
                this.controller.setBiometricEnabled(false);
                this.block.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                this.controller.setBiometricEnabled(true);
                this.block.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public ToggleAndRunAction(VaultStore walletController, Function0 next, int kind) {
        this.kind = kind;
        this.controller = walletController;
        this.block = next;
    }
}
