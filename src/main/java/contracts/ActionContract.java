package contracts;

/**
 * Written for round 3 (no file defined it): the contract app.holder.defaults.NoOpAction implements.
 * Its one implementer declares no members and nothing calls any, so it has none.
 */
public interface ActionContract {
}
