package contracts;

/**
 * The contract app.holder.defaults.NoOpAction implements.
 * Its one implementer declares no members and nothing calls any, so it has none.
 */
public interface ActionContract {
}
