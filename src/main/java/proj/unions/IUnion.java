package proj.unions;

/**
 * Empty interface that ThirdLoginActivity implements; it declares no members.
 */
public interface IUnion {
}
